/*
 * Three integer load-state constants: ready, loading and loaded.
 */
package com.zzhoujay.richtext;

public @interface RichState{
    int ready = 0 ;
    int loading = 1 ;
    int loaded = 2 ;
}
