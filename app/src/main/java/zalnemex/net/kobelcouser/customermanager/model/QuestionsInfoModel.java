/*
 * Holds a parsed question list as nested beans with plain getters and setters: the outer model
 * wraps a DataBean, which wraps the list of id and text pairs.
 */
package zalnemex.net.kobelcouser.customermanager.model;

import java.util.List;

/**
 * 评价问题列表（getQuestion）: data.question_list holds the questions a customer may tick when
 * evaluating a service; the ticked ques_id values go back in setEvaluate's quesanswer.
 */
public class QuestionsInfoModel {

    /**
     * Stays null until setData is called, so callers must check it before reading the list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The getter returns the same list object that was set, so changes made through it alter
         * this bean.
         */
        private List<QuestionListBean> question_list;

        public List<QuestionListBean> getQuestion_list() {
            return question_list;
        }

        public void setQuestion_list(List<QuestionListBean> question_list) {
            this.question_list = question_list;
        }

        public static class QuestionListBean {
            private int ques_id;//问题id
            private String ques_content;//问题内容

            public int getQues_id() {
                return ques_id;
            }

            public void setQues_id(int ques_id) {
                this.ques_id = ques_id;
            }

            public String getQues_content() {
                return ques_content;
            }

            public void setQues_content(String ques_content) {
                this.ques_content = ques_content;
            }
        }
    }
}
