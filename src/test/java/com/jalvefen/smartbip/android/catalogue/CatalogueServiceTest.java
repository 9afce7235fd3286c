package com.jalvefen.smartbip.android.catalogue;

import com.jalvefen.smartbip.android.AppRegistry;
import com.jalvefen.smartbip.android.data.products.requests.BarcodeProductRequest;
import com.jalvefen.smartbip.android.data.products.requests.CategoryProductsRequest;
import com.jalvefen.smartbip.android.recipes.RecipesService;
import com.jalvefen.smartbip.android.recipes.request.RecipeDetailCall;
import com.jalvefen.smartbip.android.recipes.request.RecipesFiltersCall;
import com.jalvefen.smartbip.android.recipes.request.RecipesListCall;
import com.jalvefen.smartbip.android.testing.BehindGateTest;
import com.jalvefen.smartbip.android.ui.fragments.RecipesSelectFilterFragment.FilterType;
import com.jalvefen.smartbip.android.view.products.ProductListView;

import it.app3.android.libs.network.AbstractCall;
import it.app3.android.libs.network.LoggingCallListener;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CatalogueServiceTest extends BehindGateTest {

    static final class Result extends LoggingCallListener {
        AbstractCall call;
        Boolean ok;

        @Override
        public void onFinish(AbstractCall call) {
            this.call = call;
            ok = true;
        }

        @Override
        public void onError(AbstractCall call) {
            this.call = call;
            ok = false;
        }
    }

    @Test
    public void catalogue() throws Exception {
        ProductListView catalog = AppRegistry.getSession().getProductListView();
        Result r = new Result();
        catalog.executeRequest(r);
        waitFor(() -> r.ok != null, 5000);
        assertTrue(r.ok);
        assertEquals(4, catalog.getCategories().size());
        assertEquals(12, ((CategoryProductsRequest) r.call).getTotal());
        assertEquals(10, ((CategoryProductsRequest) r.call).getProducts().size());

        Result b = new Result();
        catalog.executeRequest("80007852", b);
        waitFor(() -> b.ok != null, 5000);
        assertEquals("Acqua frizzante", ((BarcodeProductRequest) b.call).getProduct().getTitle());
        Result u = new Result();
        catalog.executeRequest("123", u);
        waitFor(() -> u.ok != null, 5000);
        assertEquals(false, u.ok);
    }

    @Test
    public void recipes() throws Exception {
        RecipesService service = AppRegistry.getSession().getRecipesService();
        Result f = new Result();
        service.loadFilters(f);
        waitFor(() -> f.ok != null, 5000);
        assertEquals("[Primi, Secondi, Dolci]", ((RecipesFiltersCall) f.call).getFilters().getCourses().keySet().toString());
        service.setFilterValue("Primi", FilterType.Course);
        Result l = new Result();
        service.loadPage(1, l);
        waitFor(() -> l.ok != null, 5000);
        assertEquals(3, ((RecipesListCall) l.call).getItemsCount());
        assertEquals("Penne alle olive", ((RecipesListCall) l.call).getRecipes().get(0).getTitle());
        Result d = new Result();
        service.loadRecipeDetail("R4", d);
        waitFor(() -> d.ok != null, 5000);
        assertEquals(2, ((RecipeDetailCall) d.call).getRecipe().getRecipeIngredients().size());
    }
}
