/*
 * Push envelope whose attributes field is untyped, so any JSON shape parses into it.
 */
package com.obtario.school.jbean;

public class JPushBean {
    public String type;
    public String title;
    public Object attributes;

}
