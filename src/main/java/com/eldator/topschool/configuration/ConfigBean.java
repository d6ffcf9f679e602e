package com.eldator.topschool.configuration;

/**
 * One row of the configuration table: a property, its value and its property type. A new bean has
 * all three null, which callers read as "not stored".
 */
public class ConfigBean {
    private String property;
    private String value;
    private String propertyType;
    /**
     * This flag is not one of the three stored columns and is left out of toString.
     */
    private boolean cal_select_flag;

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getPropertyType() {
        return propertyType;
    }

    public void setPropertyType(String propertyType) {
        this.propertyType = propertyType;
    }

    public void setCal_select_flag(boolean cal_select_flag) {
        this.cal_select_flag = cal_select_flag;
    }

    @Override
    public String toString() {
        // Only the stored columns are listed; an unset one prints as "null".
        return "ConfigBean [property=" + property + ", value=" + value + ", propertyType=" + propertyType + "]";
    }
}
