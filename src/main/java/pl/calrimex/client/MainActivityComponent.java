/*
 * Activity-scoped subcomponent whose bindings come from MainActivityModule and from its parent
 * components.
 */
package pl.calrimex.client;

import dagger.Subcomponent;

@MainActivityScope
@Subcomponent(
        modules = {
                MainActivityModule.class
        }
)
public interface MainActivityComponent extends BaseMainActivityComponent {

}
