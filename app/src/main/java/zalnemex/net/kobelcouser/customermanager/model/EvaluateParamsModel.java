/*
 * Carries the answers for one service evaluation until setEvaluate reads these getters into a map
 * and serializes it with Gson. The ratings and the opinion are plain strings with no default,
 * while the image count is an int that starts at 0.
 */
package zalnemex.net.kobelcouser.customermanager.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价提交服务实体
 */

public class EvaluateParamsModel {
    String acntid;
    String svcc_id;
    String skill;
    String timely;
    String manner;
    String satisfied;
    String opinion;
    /**
     * Serialized as a JSON number, e.g. 3 gives "img_count":3, whereas the work order model sends
     * its count as a string.
     */
    int img_count;
    String[] quesanswer;
    /**
     * Starts as an empty list, so an evaluation with no selected questions goes out as [] under
     * the request's quesanswer key. setQuestionID replaces the list reference rather than copying
     * it.
     */
    List<Integer> questionID = new ArrayList<>();

    public List<Integer> getQuestionID() {
        return questionID;
    }

    public void setQuestionID(List<Integer> questionID) {
        this.questionID = questionID;
    }

    public String getAcntid() {
        return acntid;
    }

    public void setAcntid(String acntid) {
        this.acntid = acntid;
    }

    public String getSvcc_id() {
        return svcc_id;
    }

    public void setSvcc_id(String svcc_id) {
        this.svcc_id = svcc_id;
    }

    public String getSkill() {
        return skill;
    }

    public void setSkill(String skill) {
        this.skill = skill;
    }

    public String getTimely() {
        return timely;
    }

    public void setTimely(String timely) {
        this.timely = timely;
    }

    public String getManner() {
        return manner;
    }

    public void setManner(String manner) {
        this.manner = manner;
    }

    public String getSatisfied() {
        return satisfied;
    }

    public void setSatisfied(String satisfied) {
        this.satisfied = satisfied;
    }

    public String getOpinion() {
        return opinion;
    }

    public void setOpinion(String opinion) {
        this.opinion = opinion;
    }

    public int getImg_count() {
        return img_count;
    }

    public void setImg_count(int img_count) {
        this.img_count = img_count;
    }

    public String[] getQuesanswer() {
        return quesanswer;
    }

    public void setQuesanswer(String[] quesanswer) {
        this.quesanswer = quesanswer;
    }
}
