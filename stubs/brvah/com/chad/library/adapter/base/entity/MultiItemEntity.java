// Stand-in for BRVAH 2.x (com.chad.library.adapter.base; 2.x not served): a row bean that names its view type.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
