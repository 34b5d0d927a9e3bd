package com.sollario.reader_sdk.component.object.content.template;

/**
 * Whether a template page opens a section, as the TemplatePage table stores it by name.
 */
public enum SectionEnum {
    TRUE,
    FALSE
}
