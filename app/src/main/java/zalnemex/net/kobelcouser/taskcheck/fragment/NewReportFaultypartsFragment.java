package zalnemex.net.kobelcouser.taskcheck.fragment;

import zalnemex.net.kobelcouser.report.ui.ReportFaultypartsFragment;

/**
 * 故障&零件 of the new-format report. It takes the same arguments as the other new-format
 * fragments (log_id, svco_id, vcl_id, isDisable, flag) and shows the same locally stored faults,
 * parts, part fee and mileage as the old format, so it shares ReportFaultypartsFragment's code and
 * layout; ButterKnife finds the super class's view binder.
 */
public class NewReportFaultypartsFragment extends ReportFaultypartsFragment {
}
