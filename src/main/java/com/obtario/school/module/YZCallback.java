/*
 * Declares a two-outcome result callback: a success message with a raw body string, or a failure
 * message.
 */
package com.obtario.school.module;

public interface YZCallback {

    void onSuccess(String message, String body);

    void onFailure(String errorMessage);
}
