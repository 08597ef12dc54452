/*
 * Holds the data shown on an account-number card as observable data-binding properties, each
 * seeded from a constructor value through BindableDelegate. On creation the logo key is looked up
 * in brandLogoMapper to decide whether the card is visible and which image it shows. Equality,
 * hashing and toString use only the constructor fields, not the live bindable values.
 */
package app.calculator

import androidx.databinding.BaseObservable
import app.ui.adapters.BindableDelegate
import brand.BrandLogoResources
import com.fd.accessplusecs.aqua.R

class AccountNumberCardModel(
    private var _customerName: String? = null,
    private var _accountNumber: String? = null,
    private var _accountInfo: String? = null,
    private var _previousBrand: String? = null,
    var org: String = "",
    var logo: String = "",
    val brandLogoMapper: BrandLogoResources
) : BaseObservable() {

    // The first delegate argument is the data-binding property id
    var customerName: String? by BindableDelegate(19, _customerName)
    var accountNumber: String? by BindableDelegate(2, _accountNumber)
    var cardImage: Int by BindableDelegate(9, R.drawable.bg_card_default)
    var cardVisible: Boolean by BindableDelegate(12, false)
    var accountInfo: String? by BindableDelegate(1, _accountInfo)
    var previousBrand: String? by BindableDelegate(56, _previousBrand)

    /**
     * Kotlin runs initialisers in declaration order, so this runs after the delegated properties
     * above exist; updateBrandLogo writes cardVisible and cardImage and needs their delegates in
     * place.
     */
    init {
        updateBrandLogo()
    }

    /**
     * Called once from init; if logo is reassigned later it must be called again, because nothing
     * else rereads logo. When the lookup's second value is null the card is hidden and cardImage
     * keeps its previous value, bg_card_default at first.
     */
    fun updateBrandLogo() {
        val resources = brandLogoMapper.getLogoResources(logo)
        cardVisible = (resources.second != null)
        resources.second?.let { cardImage = it }
    }

    /**
     * Assigning customerName or the other bindable properties later cannot change the private
     * constructor fields compared here, and cardImage and cardVisible are not compared at all.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccountNumberCardModel) return false

        if (_customerName != other._customerName) return false
        if (_accountNumber != other._accountNumber) return false
        if (_accountInfo != other._accountInfo) return false
        if (_previousBrand != other._previousBrand) return false
        if (org != other.org) return false
        if (logo != other.logo) return false
        if (brandLogoMapper != other.brandLogoMapper) return false

        return true
    }

    override fun hashCode(): Int {
        var result = _customerName?.hashCode() ?: 0
        result = 31 * result + (_accountNumber?.hashCode() ?: 0)
        result = 31 * result + (_accountInfo?.hashCode() ?: 0)
        result = 31 * result + (_previousBrand?.hashCode() ?: 0)
        result = 31 * result + org.hashCode()
        result = 31 * result + logo.hashCode()
        result = 31 * result + brandLogoMapper.hashCode()
        return result
    }

    override fun toString(): String {
        return "ItemAccountNumberCardUIModel(" +
                "_customerName=$_customerName, " +
                "_accountNumber=$_accountNumber, " +
                "_accountInfo=$_accountInfo, " +
                "_previousBrand=$_previousBrand, " +
                "org=$org, " +
                "logo=$logo, " +
                "brandLogoMapper=$brandLogoMapper" +
                ")"
    }
}
