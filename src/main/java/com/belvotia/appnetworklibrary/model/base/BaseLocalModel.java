package com.belvotia.appnetworklibrary.model.base;

/**
 * 描述：获取本地数据
 */
public class BaseLocalModel {

}
