/*
 * Flat set of payment request parameters, from the app id and prepay id through the nonce,
 * timestamp and signature to the order number.
 */
package com.obtario.school.jbean;

public class JPayMengmengboBean {

    public String appid;
    public String partnerid;
    public String prepayid;
    public String package_android;
    public String noncestr;
    public String timestamp;
    public String sign;
    public String order_sn;

}
