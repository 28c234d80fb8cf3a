/*
 * Holds three shared StableLambda instances, each wrapping a callback with a fixed number and
 * false; label wraps the id-0 SettingsLabelLambda.
 */
package app.ui.compose;

import lambdas.StableLambda;

public abstract class SettingsLambdas {

    public static final StableLambda primary = new StableLambda(ItemTitleLambda.PRIMARY, -1708748265, false);

    public static final StableLambda secondary = new StableLambda(ItemTitleLambda.SECONDARY, 1974949973, false);

    public static final StableLambda label = new StableLambda(SettingsLabelLambda.LABEL_2132017216, 1029998673, false);
}
