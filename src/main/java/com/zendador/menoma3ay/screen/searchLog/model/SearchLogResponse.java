package com.zendador.menoma3ay.screen.searchLog.model;

import com.zendador.menoma3ay.screen.contacts.model.ContactDetails;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the user's search log, newest first, with the token to keep when it changed and,
 * when the server has one, the prompt asking to turn notifications on.
 */
public class SearchLogResponse {
    private String token;
    private List<ContactDetails> logs = new ArrayList<>();
    private NotificationMsg notificationMsg;

    public String getToken() {
        return token;
    }

    public List<ContactDetails> getLogs() {
        return logs;
    }

    public NotificationMsg getNotificationMsg() {
        return notificationMsg;
    }
}
