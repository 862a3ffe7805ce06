/*
 * Stored record of a phone number and its creation time in milliseconds.
 */
package com.zendador.menoma3ay.application.cache.db;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class ContactFromWidget {
    @Id
    public long id;

    public String phone;

    public long createdAt;
}
