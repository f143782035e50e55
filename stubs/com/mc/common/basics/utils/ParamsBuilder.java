// Stand-in for the maker's ParamsBuilder.
package com.mc.common.basics.utils;

import android.net.Uri;

import com.mc.microbody.bean.LoadParams;

public class ParamsBuilder {
    public static String builderRequestUrl(String url, LoadParams params) {
        return Uri.parse(url).buildUpon().appendQueryParameter("openId", params.openId).build().toString();
    }
}
