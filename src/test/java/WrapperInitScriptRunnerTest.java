/*
 * Tests run the runner on a temporary project directory and check where the wrapper files go,
 * using the path the init script records in path.tmp. Without a wrapper jar, the files land in the
 * project's default wrapper folders. With one, they land in a wraploc folder and the project's own
 * jar stays unchanged.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class WrapperInitScriptRunnerTest {
    // The script's Windows paths are relative names here: path.tmp lands in the working directory.
    private static final Path PATH_TMP = Path.of("C:\\Users\\devuser\\AppData\\Local\\Temp\\wraploc\\path.tmp");

    @TempDir
    File project;

    /**
     * Runs the init script and wrapper task against the temporary project, then returns what the
     * script wrote to PATH_TMP. Both tests compare that with the canonical path of the properties
     * file written.
     */
    private String runWrapper() throws Exception {
        WrapperInitScriptRunner.main(new String[] {project.getPath()});
        return Files.readString(PATH_TMP);
    }

    @Test
    void projectWithoutWrapperJarGetsTheWrapperAtTheDefaultPlaces() throws Exception {
        String written = runWrapper();

        File properties = new File(project, "gradle/wrapper/gradle-wrapper.properties");
        assertTrue(Files.readString(properties.toPath()).contains("gradle-6.3-bin.zip"));
        assertTrue(new File(project, "gradle/wrapper/gradle-wrapper.jar").isFile());
        assertTrue(new File(project, "gradlew").isFile());
        assertTrue(new File(project, "gradlew.bat").isFile());
        assertEquals(properties.getCanonicalPath(), written);
    }

    @Test
    void projectWithWrapperJarGetsTheWrapperAtWraploc() throws Exception {
        Path ownJar = project.toPath().resolve("gradle/wrapper/gradle-wrapper.jar");
        Files.createDirectories(ownJar.getParent());
        byte[] ownJarContent = {1, 2, 3};
        // Three arbitrary bytes mark the jar, so the test can tell it was not overwritten.
        Files.write(ownJar, ownJarContent);

        String written = runWrapper();

        // Forward slashes name the same folder under the project where the script's relative
        // Windows path places the wrapper files.
        File wraploc = new File(project, "C:/Users/devuser/AppData/Local/Temp/wraploc");
        File properties = new File(wraploc, "gradle-wrapper.properties");
        assertTrue(Files.readString(properties.toPath()).contains("gradle-6.3-bin.zip"));
        assertTrue(new File(wraploc, "gradle-wrapper.jar").isFile());
        assertTrue(new File(wraploc, "gradlew").isFile());
        assertArrayEquals(ownJarContent, Files.readAllBytes(ownJar));
        assertFalse(new File(project, "gradle/wrapper/gradle-wrapper.properties").exists());
        assertFalse(new File(project, "gradlew").exists());
        assertEquals(properties.getCanonicalPath(), written);
    }
}
