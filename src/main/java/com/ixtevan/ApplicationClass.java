/*
 * Process-wide state shared between activities through getApplication(): an act-search flag, a
 * publisher list, the court list and the database file names. Setters replace the stored
 * reference, and getters return the stored list itself, so callers share and can modify the same
 * list. The splash screen's background load fills the courts and the database names.
 */
package com.ixtevan;

import android.app.Application;

import com.ixtevan.model.CourtMasterModel;

import java.util.ArrayList;
import java.util.List;

public class ApplicationClass extends Application {
    private Boolean isActSearch = false;
    private List<String> listPublisher = new ArrayList<>();
    /**
     * Starts empty, so readers get an empty list until setCourtList replaces it.
     */
    private List<CourtMasterModel> courtList = new ArrayList<CourtMasterModel>();
    /**
     * Null until setDbFiles is called, unlike the other lists, which start empty.
     */
    private List<String> dbFiles;

    public Boolean getIsActSearch() {
        return isActSearch;
    }

    public void setIsActSearch(Boolean actSearch) {
        isActSearch = actSearch;
    }

    public List<String> getListPublisher() {
        return listPublisher;
    }

    public void setListPublisher(List<String> listPublisher) {
        this.listPublisher = listPublisher;
    }

    public List<CourtMasterModel> getCourtList() {
        return courtList;
    }

    public void setCourtList(List<CourtMasterModel> courtList) {
        this.courtList = courtList;
    }

    public List<String> getDbFiles() {
        return dbFiles;
    }

    public void setDbFiles(List<String> dbFiles) {
        this.dbFiles = dbFiles;
    }
}
