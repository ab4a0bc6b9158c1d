/*
 * Builds the URLs of the school's web pages and API endpoints from PrefUtils at call time, so
 * every call reflects the current user, school and child. The school pages share the query built
 * by page, which carries school id, user type, current student id and staff id; the find, score,
 * collect and community pages carry only the user id.
 */
package com.obtario.school.utils;

import com.obtario.school.data.UrlConst;

/**
 * 校园H5页面地址
 */
public class H5Util {
    /** The site of the find and school pages, as FindFragment knows them (home "#/find?phoid="). */
    private static final String SITE = "http://www.school-app.example/v3/dist/index.html#/";

    public String getBannerList() {
        // The {school_id} placeholder in the template is replaced with the current school id; a
        // template without it comes back unchanged.
        return UrlConst.URL_GET_BANNER.replace("{school_id}", PrefUtils.getSchoolId());
    }

    public String getSchoolRedPoint() {
        return UrlConst.HOST + "api/school/" + PrefUtils.getSchoolId() + "/red_point";
    }

    public String getFind() {
        return SITE + "find?phoid=" + PrefUtils.getUid();
    }

    public String getScore() {
        return UrlConst.URL_GET_JIFEN_AS_PARENT + "?uid=" + PrefUtils.getUid();
    }

    public String getCollect() {
        return UrlConst.Head + "collect?uid=" + PrefUtils.getUid();
    }

    public String getCommunityRecord() {
        return UrlConst.Head + "community_record?uid=" + PrefUtils.getUid();
    }

    public String getAll() {
        return UrlConst.Head + "all";
    }

    public String getAbout() {
        return UrlConst.Head + "about";
    }

    public String getSchoolActivities() {
        return page("activities");
    }

    public String getTuitionFee() {
        return page("payment");
    }

    public String getRecipe() {
        return page("recipe");
    }

    public String getMengMengbo() {
        return page("mengmengbo");
    }

    public String getHealthManager() {
        return page("health");
    }

    public String getPhamacy() {
        return page("pharmacy");
    }

    public String getAttendance() {
        return page("attendance");
    }

    public String getNotice() {
        return page("notice");
    }

    public String getSchedule() {
        return page("schedule");
    }

    public String getSchoolBus() {
        return page("bus");
    }

    public String getSchoolOa() {
        return page("oa");
    }

    public String getMailbox() {
        return page("mailbox");
    }

    /**
     * Values are appended without URL encoding, so ids must be URL-safe; with school 12, type 2,
     * student 5 and staff 7, page("recipe") ends in
     * school/recipe?school_id=12&type=2&student_id=5&staff_id=7.
     */
    private String page(String name) {
        return SITE + "school/" + name + "?school_id=" + PrefUtils.getSchoolId()
                + "&type=" + PrefUtils.getType() + "&student_id=" + PrefUtils.getCurStudentId()
                + "&staff_id=" + PrefUtils.getStaffId();
    }
}
