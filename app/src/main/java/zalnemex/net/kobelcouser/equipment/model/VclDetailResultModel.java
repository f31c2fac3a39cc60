package zalnemex.net.kobelcouser.equipment.model;

/**
 * 车辆详情返回实体类 (getVclDetail): the day's engine on/off pattern and the engine state.
 */
public class VclDetailResultModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * 96 characters of "0"/"1", one per quarter hour of the selected day.
         */
        private String egnonoff;
        /**
         * "1" 开机, "0" 关机.
         */
        private String isegnon;

        public String getEgnonoff() {
            return egnonoff;
        }

        public void setEgnonoff(String egnonoff) {
            this.egnonoff = egnonoff;
        }

        public String getIsegnon() {
            return isegnon;
        }

        public void setIsegnon(String isegnon) {
            this.isegnon = isegnon;
        }
    }
}
