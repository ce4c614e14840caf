/*
 * String map whose with method puts a pair and returns itself for chaining.
 */
package com.zenvolin.wallpaper.online;

import java.util.HashMap;

public class ApiParams extends HashMap<String,String> {

    public ApiParams with (String key , String value){
        put(key,value) ;
        return this;
    }
}
