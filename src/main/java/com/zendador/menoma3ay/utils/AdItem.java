package com.zendador.menoma3ay.utils;

/**
 * One image ad from the remote "ads" list: its picture and the link a tap opens.
 */
public class AdItem {
    public String image;
    public String url;
}
