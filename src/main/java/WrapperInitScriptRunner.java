import java.io.File;

import org.gradle.api.Action;
import org.gradle.api.Task;
import org.gradle.api.internal.GradleInternal;
import org.gradle.groovy.scripts.TextResourceScriptSource;
import org.gradle.internal.resource.StringTextResource;
import org.gradle.testfixtures.ProjectBuilder;

/**
 * Does Gradle's part for the project directory given as the first argument: builds its root
 * project, applies the init script to it, ends configuration and runs the root project's wrapper
 * task.
 */
public class WrapperInitScriptRunner {
    public static void main(String[] args) {
        // A fixed folder under the temp dir, so every run reuses this Gradle user home.
        GradleInternal gradle = (GradleInternal) ProjectBuilder.builder()
                .withProjectDir(new File(args[0]))
                .withGradleUserHomeDir(new File(System.getProperty("java.io.tmpdir"), "wrapper-init-script-gradle-home"))
                .build().getGradle();
        // A real build applies the wrapper plugin to its root project.
        gradle.getRootProject().getPluginManager().apply("wrapper");

        WrapperInitScript script = new WrapperInitScript();
        script.setScriptSource(new TextResourceScriptSource(new StringTextResource("init script", "")));
        script.init(gradle, gradle.getServices());
        script.run();
        // End-of-configuration listeners the script added fire here, before the wrapper task is
        // read.
        gradle.getBuildListenerBroadcaster().projectsEvaluated(gradle);

        Task wrapper = gradle.getRootProject().getTasks().getByName("wrapper");
        // As Gradle's task executor does, the output files' folders are created before the actions run.
        for (File output : wrapper.getOutputs().getFiles()) {
            // mkdirs also returns false for a folder that already exists, so its result is not
            // checked.
            output.getParentFile().mkdirs();
        }
        // Running the actions directly skips up-to-date checks, so each run rewrites the outputs.
        for (Action<? super Task> action : wrapper.getActions()) {
            action.execute(wrapper);
        }
    }
}
