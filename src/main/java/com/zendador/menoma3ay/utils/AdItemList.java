package com.zendador.menoma3ay.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The remote "ads" list.
 */
public class AdItemList {
    public List<AdItem> items = new ArrayList<>();
}
