import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;

import java.io.File;
import java.util.Set;

/**
 * Build step, as the Android Gradle plugin's Jetifier does it: rewrites a library built on the old
 * support library (android.support.*) to androidx, with Jetifier's own default mapping.
 * <p>
 * Usage: java -cp jetifier-processor...jar Jetify.java in.jar|in.aar out.jar|out.aar
 */
public class Jetify {
    public static void main(String[] args) {
        Processor processor = Processor.Companion.createProcessor4(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, false, false, false, null, TimestampsPolicy.Companion.getKEEP_PREVIOUS());
        File out = new File(args[1]);
        out.getAbsoluteFile().getParentFile().mkdirs();
        processor.transform2(Set.of(new FileMapping(new File(args[0]), out)), true, false);
        System.out.println("jetified: " + out);
    }
}
