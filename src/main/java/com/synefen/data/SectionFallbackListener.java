/*
 * Attached by DataGroup.read to the default section used when reading failed. It re-announces
 * changes on the group under that registered key, passing the section as both the old and the new
 * value.
 */
package com.synefen.data;

class SectionFallbackListener implements DataListener
{
    final DataGroup group;
    final String key;
    final DataSection section;

    SectionFallbackListener(DataGroup group, String key, DataSection section)
    {
        this.group = group;
        this.key = key;
        this.section = section;
    }

    @Override
    public void onChanged(ObservableData data, String key, Object oldValue, Object newValue)
    {
        group.notifyListeners(this.key, section, section);
    }
}
