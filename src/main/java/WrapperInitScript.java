/*
 * Sets up a Gradle init script. Its run step reads the script's gradle property and calls
 * projectsEvaluated on it with a WrapperInitScriptRunClosure1, so the wrapper setup waits until
 * the projects have been evaluated. Dynamic calls go through a call site array built from the name
 * table in $createCallSiteArray_1. That array is passed through Instrumented.groovyCallSites and
 * cached behind a soft reference. Each name's index matches the index run uses in sites.
 */
import groovy.lang.MetaClass;

import java.lang.ref.SoftReference;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.gradle.initialization.InitScript;
import org.gradle.internal.UncheckedException;
import org.gradle.internal.classpath.Instrumented;
import org.gradle.internal.scripts.ScriptOrigin;

public class WrapperInitScript extends InitScript implements ScriptOrigin {
	@Override
	public String getOriginalClassName() {
		return originalClassName;
	}

	private static final String originalClassName = "_BuildScript_";
	@Override
	public String getContentHash() {
		return contentHash;
	}

	private static final String contentHash = "a5c961cf357a8af951a4fe562347ee0d";
    private static ClassInfo $staticClassInfo;
    public static transient boolean __$stMC;
    private static SoftReference $callSiteArray;
	
    public WrapperInitScript() {
        super();
    }

    // gradle.projectsEvaluated { ... }
    public Object run() {
        CallSite[] sites = $getCallSiteArray();
        try {
            // sites[1] reads gradle from this script and sites[0] calls projectsEvaluated on the
            // result; the closure gets this script as both its owner and its this-object.
            return sites[0].call(sites[1].callGroovyObjectGetProperty(this),
                    new WrapperInitScriptRunClosure1(this, this));
        } catch (Throwable failure) {
            // Any failure, checked or not, leaves as an unchecked throw, so run needs no throws
            // clause.
            throw UncheckedException.throwAsUncheckedException(failure);
        }
    }

    protected MetaClass $getStaticMetaClass() {
        // Subclasses take the runtime path through initMetaClass; only the exact class caches its
        // ClassInfo in the static field, which is filled on first use.
        if (this.getClass() != WrapperInitScript.class) {
            return ScriptBytecodeAdapter.initMetaClass(this);
        } else {
            ClassInfo localClassInfo = WrapperInitScript.$staticClassInfo;

            if (localClassInfo == null) {
                WrapperInitScript.$staticClassInfo = localClassInfo = ClassInfo.getClassInfo(this.getClass());
            }

            return localClassInfo.getMetaClass();
        }
    }

    private static void $createCallSiteArray_1(String[] names) {
        names[0] = "projectsEvaluated";
        names[1] = "gradle";
    }

    private static CallSiteArray $createCallSiteArray() {
        String[] names = new String[2];
        $createCallSiteArray_1(names);
        return new CallSiteArray(WrapperInitScript.class, names);
    }

    private static CallSite[] $getCallSiteArray() {
        CallSiteArray array;
        // The soft reference can be cleared under memory pressure, so a cleared referent rebuilds
        // the array the same way a first call does.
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
