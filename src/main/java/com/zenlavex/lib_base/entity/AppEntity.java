/*
 * Base for data entities, offering a shallow copy through Object.clone and a deep copy through an
 * in-memory serialization round trip.
 */
package com.zenlavex.lib_base.entity;

import com.zenlavex.lib_base.util.IoUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 基础数据
 */
public abstract class AppEntity implements Cloneable {

    /**
     * Shallow: the copy shares every referenced object with the original.
     */
    public AppEntity clone() throws CloneNotSupportedException{
        return (AppEntity) super.clone();
    }

    // 通过序列化实现深拷贝
    public AppEntity deepClone() throws IOException, ClassNotFoundException{
        ByteArrayOutputStream bos = null;
        ByteArrayInputStream bis = null;
        ObjectOutputStream objectOut = null;
        ObjectInputStream objectIn = null;
        try {
            bos = new ByteArrayOutputStream();
            objectOut = new ObjectOutputStream(bos);
            // The runtime class and every object it reaches must be Serializable; AppEntity itself
            // does not implement Serializable, so otherwise writeObject throws
            // NotSerializableException.
            objectOut.writeObject(this);
            bis = new ByteArrayInputStream(bos.toByteArray());
            objectIn = new ObjectInputStream(bis);
            return (AppEntity) objectIn.readObject();
        }finally {
            IoUtils.closeStream(objectOut);
            IoUtils.closeStream(objectIn);
        }
    }
}
