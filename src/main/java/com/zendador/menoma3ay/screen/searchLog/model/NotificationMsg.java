/*
 * Holds the text of the prompt that asks the user to turn notifications back on. Gson fills it
 * from JSON whose snake_case keys map onto the four fields through @SerializedName.
 * SearchLogFragment reads getPrompt as the dialog title and getDeniedPromptMsg as its message.
 */
package com.zendador.menoma3ay.screen.searchLog.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class NotificationMsg implements Serializable {

    @Expose
    @SerializedName("denied_prompt")
    private String deniedPrompt;
    @Expose
    @SerializedName("denied_prompt_msg")
    private String deniedPromptMsg;
    @Expose
    @SerializedName("prompt")
    private String prompt;
    @Expose
    @SerializedName("prompt_msg")
    private String promptMsg;

    public String getDeniedPrompt() {
        return deniedPrompt;
    }

    public String getDeniedPromptMsg() {
        return deniedPromptMsg;
    }

    public String getPrompt() {
        return prompt;
    }

    public String getPromptMsg() {
        return promptMsg;
    }

    public void setDeniedPrompt(String deniedPrompt) {
        this.deniedPrompt = deniedPrompt;
    }

    public void setDeniedPromptMsg(String deniedPromptMsg) {
        this.deniedPromptMsg = deniedPromptMsg;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public void setPromptMsg(String promptMsg) {
        this.promptMsg = promptMsg;
    }
}
