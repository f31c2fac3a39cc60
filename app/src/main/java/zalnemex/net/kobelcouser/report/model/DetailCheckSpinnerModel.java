/*
 * Pairs a spinnerId with a spinnerValue as two independent nullable strings; nothing here links or
 * checks them, so keeping a pair consistent is the caller's job.
 */
package zalnemex.net.kobelcouser.report.model;

public class DetailCheckSpinnerModel {
    private String spinnerId;
    private String spinnerValue;

    public String getSpinnerId() {
        return spinnerId;
    }

    public void setSpinnerId(String spinnerId) {
        this.spinnerId = spinnerId;
    }

    public String getSpinnerValue() {
        return spinnerValue;
    }

    public void setSpinnerValue(String spinnerValue) {
        this.spinnerValue = spinnerValue;
    }
}
