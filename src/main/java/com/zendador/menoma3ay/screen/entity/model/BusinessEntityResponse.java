package com.zendador.menoma3ay.screen.entity.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The businesses the API lists in one category.
 */
public class BusinessEntityResponse {
    private List<BusinessEntity> entities = new ArrayList<>();

    public List<BusinessEntity> getEntities() {
        return entities;
    }
}
