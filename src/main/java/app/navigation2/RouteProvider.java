/*
 * Contract for supplying a route name string and a route event object.
 */
package app.navigation2;

import app.analytics2.AppsflyerEvent;

public interface RouteProvider {
    String getRouteName();
    AppsflyerEvent getRoute();
}
