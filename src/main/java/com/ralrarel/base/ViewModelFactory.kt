/*
 * Builds view models with no extra logic, through their no-argument constructor as
 * NewInstanceFactory does.
 */
package com.ralrarel.base

import androidx.lifecycle.ViewModelProvider

class ViewModelFactory : ViewModelProvider.NewInstanceFactory() {


}
