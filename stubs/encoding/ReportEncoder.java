// Stand-in for the crash reporter's report encoder.
package encoding;

import reportmodel.CrashReport;

public interface ReportEncoder {
    String encode(CrashReport report);
}
