// Stand-in for the crash reporter's list of parsed values.
package reportmodel;

import java.util.ArrayList;

public final class ReportList extends ArrayList<Object> {
}
