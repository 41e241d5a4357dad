/*
 * Base for group sections; DataGroup calls the no-op reset right after constructing each one.
 */
package com.synefen.data;

public class DataSection extends ObservableData
{
    public void reset() {}
}
