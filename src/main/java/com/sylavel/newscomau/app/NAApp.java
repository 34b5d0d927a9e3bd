package com.sylavel.newscomau.app;

import com.sylavel.newscomau.app.di.components.NAComponent;

/**
 * The application that hosts the podcast module: it hands the module's frames, screens and
 * download manager the component that injects them.
 */
public interface NAApp {

    NAComponent getNaComponent();
}
