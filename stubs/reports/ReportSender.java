// Stand-in for the crash reporter's report sender (TaskDispatcher only holds one).
package reports;

public class ReportSender {
}
