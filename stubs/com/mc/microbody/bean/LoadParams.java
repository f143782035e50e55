// Stand-in for the maker's LoadParams.
package com.mc.microbody.bean;

public class LoadParams {
    public String openId;
}
