/*
 * Attached by DataGroup.read to a successfully parsed section. It re-announces any change on the
 * group under the section's registered key, passing the section as both the old and the new value.
 */
package com.synefen.data;

class SectionAddedListener implements DataListener
{
    final DataGroup group;
    final String key;
    final DataSection section;

    SectionAddedListener(DataGroup group, String key, DataSection section)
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
