/*
 * Holds the chart-page reply: the address sits one level down, in data.charts_url, so a reader
 * calls getData().getCharts_url() and finds null wherever a level was never set.
 */
package zalnemex.net.kobelcouser.form.model;

/**
 * 统计图表返回实体类 (getDiagramUrl): the address of the chart page.
 */
public class ChartsModel {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String charts_url;

        public String getCharts_url() {
            return charts_url;
        }

        public void setCharts_url(String charts_url) {
            this.charts_url = charts_url;
        }
    }
}
