/*
 * Stand-in for Tencent MTA statistics (com.tencent.stat): the exception its start may throw.
 */
package com.tencent.stat;

public class MtaSDkException extends Exception {
    public MtaSDkException(String message) {
        super(message);
    }
}
