package com.selvero.xyxpos.table.bean;

/**
 * A table model (item/desk/model/list) of the shop. toString gives the name, as the model
 * spinner shows it; id -1 stands for all models.
 */
public class TableModelBean {
    private long modelId;
    private String modelName;

    public TableModelBean() {
    }

    public TableModelBean(long modelId, String modelName) {
        this.modelId = modelId;
        this.modelName = modelName;
    }

    public long getModelId() {
        return modelId;
    }

    public void setModelId(long modelId) {
        this.modelId = modelId;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    @Override
    public String toString() {
        return modelName;
    }
}
