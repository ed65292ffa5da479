package com.syrerio.uif.controls.calendar;

import com.syrerio.uif.controls.SortedFilteredTableModel;

/**
 * The name and code columns of a LocaleCountry row.
 */
class LocaleCountryRowFormatter implements SortedFilteredTableModel.RowFormatter
{
    public Object[] toRowData(Object data)
    {
        LocaleCountry row = (LocaleCountry) data;
        return new Object[] { row.toString(), row.getCode() };
    }
}
