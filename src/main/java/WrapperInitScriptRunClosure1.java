/*
 * Reconfigures the root project's task looked up as "wrapper" once projects are evaluated. If the
 * lookup is not null, the closure first checks whether the task's current jarFile exists. Only
 * then does it point jarFile and scriptFile at fixed files in a temp directory. It sets
 * gradleVersion to "6.3" whether or not the jar exists. It then passes a
 * WrapperInitScriptRunClosure1Closure2 to the task's doLast, sharing the task through a Reference.
 * Dynamic calls use the indexed call site array cached behind a soft reference.
 */
import groovy.lang.Closure;
import groovy.lang.MetaClass;
import groovy.lang.Reference;

import java.io.File;
import java.lang.ref.SoftReference;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.GeneratedClosure;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation;
import org.gradle.internal.classpath.Instrumented;
import org.gradle.internal.scripts.ScriptOrigin;

public final class WrapperInitScriptRunClosure1 extends Closure implements GeneratedClosure, ScriptOrigin {
	@Override
	public String getOriginalClassName() {
		return originalClassName;
	}

	private static final String originalClassName = "_BuildScript_$_run_closure1";
	@Override
	public String getContentHash() {
		return contentHash;
	}

	private static final String contentHash = "3f23e374b04ea3c90beb8b835ab22af9";
    private static ClassInfo $staticClassInfo;
    public static transient boolean __$stMC;
    private static SoftReference $callSiteArray;

    public WrapperInitScriptRunClosure1(Object _outerInstance,
                                        Object _thisObject) {
        super(_outerInstance, _thisObject);
    }

    // Reconfigures the root project's wrapper task, if present
    public Object doCall(Object gradle) throws Throwable {
        // Reads gradle.rootProject via site 2, then its tasks via site 1, then calls
        // getAt("wrapper") via site 0. The result is held in a Reference so the nested closure
        // reads the same task object.
        Reference<Object> wrapper = new Reference<Object>(
                $getCallSiteArray()[0].call(
                        $getCallSiteArray()[1].callGetProperty($getCallSiteArray()[2].callGetProperty(
                                gradle)), "wrapper"));
        // A null lookup skips all configuration, and the closure returns null.
        if (ScriptBytecodeAdapter.compareNotEqual(wrapper.get(), null)) {
            // Calls exists() on the task's current jarFile and applies Groovy truth. With no jar
            // on disk, the jar and script locations keep their current values.
            if (DefaultTypeTransformation.booleanUnbox($getCallSiteArray()[3].call(
                    $getCallSiteArray()[4].callGetProperty(wrapper.get())))) {
                // setProperty takes the value first, then a null sender, then the receiver and the
                // property name.
                ScriptBytecodeAdapter.setProperty(
                        $getCallSiteArray()[5].callConstructor(File.class,
                                "C:\\Users\\devuser\\AppData\\Local\\Temp\\wraploc\\gradle-wrapper.jar"),
                        null, wrapper.get(), "jarFile");
                ScriptBytecodeAdapter.setProperty(
                        $getCallSiteArray()[6].callConstructor(File.class,
                                "C:\\Users\\devuser\\AppData\\Local\\Temp\\wraploc\\gradlew"),
                        null, wrapper.get(), "scriptFile");
            }
            // Runs on every non-null lookup, independent of the jar check above.
            ScriptBytecodeAdapter.setProperty("6.3", null, wrapper.get(),
                    "gradleVersion");
            // The nested closure takes this closure as owner and inherits its this-object, so it
            // resolves names the same way this closure does.
            return $getCallSiteArray()[7].call(wrapper.get(),
                    new WrapperInitScriptRunClosure1Closure2(this,
                            this.getThisObject(), wrapper));
        } else {
            return null;
        }
    }

    protected MetaClass $getStaticMetaClass() {
        if (this.getClass() != WrapperInitScriptRunClosure1.class) {
            return ScriptBytecodeAdapter.initMetaClass(this);
        } else {
            ClassInfo localClassInfo = $staticClassInfo;

            if (localClassInfo == null) {
                $staticClassInfo = localClassInfo = ClassInfo.getClassInfo(
                        this.getClass());
            }

            return localClassInfo.getMetaClass();
        }
    }

    /**
     * Slot 5 and slot 6 are the two File constructor calls. Slots 3 and 4 are the exists check and
     * the jarFile read.
     */
    private static void $createCallSiteArray_1(String[] names) {
        names[0] = "getAt";
        names[1] = "tasks";
        names[2] = "rootProject";
        names[3] = "exists";
        names[4] = "jarFile";
        names[5] = "<$constructor$>";
        names[6] = "<$constructor$>";
        names[7] = "doLast";
    }

    private static CallSiteArray $createCallSiteArray() {
        String[] names = new String[8];
        $createCallSiteArray_1(names);
        return new CallSiteArray(WrapperInitScriptRunClosure1.class, names);
    }

    private static CallSite[] $getCallSiteArray() {
        CallSiteArray array;
        if ($callSiteArray == null || (array = (CallSiteArray) $callSiteArray.get()) == null) {
            array = $instrumentedCallSiteArray();
            $callSiteArray = new SoftReference<>(array);
        }
        return array.array;
    }

    private static CallSiteArray $instrumentedCallSiteArray() {
        CallSiteArray array = $createCallSiteArray();
        Instrumented.groovyCallSites(array);
        return array;
    }
}
