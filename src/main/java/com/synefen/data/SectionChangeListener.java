/*
 * Attached by DataGroup.reset to a fresh section. It re-announces any change on the group under
 * the section's registered key, passing the section as both the old and the new value.
 */
package com.synefen.data;

class SectionChangeListener implements DataListener
{
    final DataGroup group;
    final String key;
    final DataSection section;

    SectionChangeListener(DataGroup group, String key, DataSection section)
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
