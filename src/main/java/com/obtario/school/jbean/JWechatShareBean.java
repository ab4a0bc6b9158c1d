/*
 * Share card contents: a title, link, image and description.
 */
package com.obtario.school.jbean;

public class JWechatShareBean {

    public String title;
    public String link;
    public String img;
    public String desc;
}
