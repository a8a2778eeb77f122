import groovy.lang.Closure;
import groovy.lang.MetaClass;
import groovy.lang.Reference;
import groovy.transform.Generated;

import java.io.File;
import java.lang.ref.SoftReference;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.GeneratedClosure;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.gradle.internal.classpath.Instrumented;
import org.gradle.internal.scripts.ScriptOrigin;

public final class WrapperInitScriptRunClosure1Closure2 extends Closure
        implements
            GeneratedClosure,
            ScriptOrigin {
	@Override
	public String getOriginalClassName() {
		return originalClassName;
	}

	private static final String originalClassName = "_BuildScript_$_run_closure1$_closure2";
	@Override
	public String getContentHash() {
		return contentHash;
	}

	private static final String contentHash = "04da424bf7e197871584933e819b22a4";
    private Reference $wrapper;
    private static ClassInfo $staticClassInfo;
    public static transient boolean __$stMC;
    private static SoftReference $callSiteArray;

    public WrapperInitScriptRunClosure1Closure2(Object _outerInstance,
                                                Object _thisObject,
                                                Reference wrapper) {
        super(_outerInstance, _thisObject);

        this.$wrapper = wrapper;
    }

    // Writes the canonical path of the wrapper properties file to path.tmp
    public Object doCall(Object it) throws Throwable {
        CallSite[] sites = $getCallSiteArray();
        return sites[0].call(
                sites[1].callConstructor(File.class,
                        "C:\\Users\\devuser\\AppData\\Local\\Temp\\wraploc\\path.tmp"),
                sites[2].call(sites[3].callGetProperty($wrapper.get()))); //write
    }

    @Generated
    public Object getWrapper() {
        $getCallSiteArray();
        return $wrapper.get();
    }

    @Generated
    public Object doCall() throws Throwable {
        $getCallSiteArray();
        return doCall(null);
    }

    protected MetaClass $getStaticMetaClass() {
        if (this.getClass() != WrapperInitScriptRunClosure1Closure2.class) {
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

    private static void $createCallSiteArray_1(String[] names) {
        names[0] = "write";
        names[1] = "<$constructor$>";
        names[2] = "getCanonicalPath";
        names[3] = "propertiesFile";
    }

    private static CallSiteArray $createCallSiteArray() {
        String[] names = new String[4];
        $createCallSiteArray_1(names);
        return new CallSiteArray(WrapperInitScriptRunClosure1Closure2.class, names);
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
