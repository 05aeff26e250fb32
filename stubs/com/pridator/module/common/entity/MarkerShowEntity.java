// Stand-in for the launcher's marker entity: what a map marker shows and its checked state.
package com.pridator.module.common.entity;

import com.pridator.eagle.core.data.map.MogoLatLng;

public class MarkerShowEntity {
    private boolean checked;
    private Object bindObj;
    private MogoLatLng position;
    private String owner;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public Object getBindObj() {
        return bindObj;
    }

    public void setBindObj(Object bindObj) {
        this.bindObj = bindObj;
    }

    public MogoLatLng getPosition() {
        return position;
    }

    public void setPosition(MogoLatLng position) {
        this.position = position;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }
}
