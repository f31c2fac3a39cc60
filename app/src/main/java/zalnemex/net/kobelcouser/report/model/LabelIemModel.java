package zalnemex.net.kobelcouser.report.model;

import java.io.Serializable;

/**
 * One choice of CheckTypeActivity's list: its id (as stored in the report), its label and
 * whether it is selected. Handed back to the caller as a Serializable.
 */
public class LabelIemModel implements Serializable {

    private String id = "";
    private String label = "";
    private boolean select;// 是否选中

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
