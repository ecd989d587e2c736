package com.hq.external.androidquery.callback;

/**
 * Status of an ajax call; only a parameter type of OnMessageResponse.
 */
public class AjaxStatus {
}
