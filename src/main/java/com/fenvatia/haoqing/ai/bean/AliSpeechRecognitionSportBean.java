/*
 * Carries the sports recognised from speech as SportAddBean entries, together with the names that
 * could not be matched. It is a Serializable holder with no logic, and both lists stay null until
 * set.
 */
package com.fenvatia.haoqing.ai.bean;

import com.fenvatia.haoqing.health.bean.SportAddBean;

import java.io.Serializable;
import java.util.List;

public class AliSpeechRecognitionSportBean implements Serializable {
    /**
     * This list holds names only, whereas sports holds full entries.
     */
    private List<String> invalidNameSports;
    private List<SportAddBean> sports;

    public List<String> getInvalidNameSports() {
        return invalidNameSports;
    }

    public List<SportAddBean> getSports() {
        return sports;
    }

    public void setInvalidNameSports(List<String> invalidNameSports) {
        this.invalidNameSports = invalidNameSports;
    }

    public void setSports(List<SportAddBean> sports) {
        this.sports = sports;
    }

}
