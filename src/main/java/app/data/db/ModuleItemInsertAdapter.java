/*
 * Supplies the SQL and the bindings for writing ModuleItemEntity rows into module_items, fifteen
 * columns per row. variant 0 produces INSERT OR IGNORE and any other value produces INSERT OR
 * REPLACE; p binds the same way for both. Nullable text columns go to g0 instead of o when their
 * value is null. The asset list, the description blocks and the content type pass through
 * converters held by the owning ModuleItemRepository2, which must be the instance built from the
 * database for those casts to hold.
 */
package app.data.db;

import app.converters.CsvConverter;
import app.db.entity.ModuleItemEntity;
import app.db.entity.PreviewDimension;
import app.task2.MultiAdapter;
import app.ui.helpers.AppUtils;

import com.belvalia.belvalia.data.BelvaliaDatabase_Impl;

import java.util.List;

public final class ModuleItemInsertAdapter extends M3.j_2 {

    /**
     * Fixed at construction. 0 leaves the existing row when a constraint conflicts, and 1 or any
     * other value replaces it.
     */
    public final int variant;
    /**
     * Its converter fields are read at bind time, not at construction, so they must be set before
     * the first row is bound.
     */
    public final ModuleItemRepository2 owner;

    public ModuleItemInsertAdapter(ModuleItemRepository2 repository,
                                   BelvaliaDatabase_Impl database, int variant) {
        super(database, 0);
        this.variant = variant;
        this.owner = repository;
    }

    @Override
    public final String c() {
        switch (variant) {
            case 0:
                // The split literals join into one statement. Its fifteen placeholders match the
                // fifteen column names in order, ending with the three preview_image_dimension
                // columns.
                return "INSERT OR IGNORE INTO `module_items` (`id`,`listIndex`,`chapterId`,`courseId`" +
                        ",`relatedModuleContentId`,`relatedAssets`,`relatedDescriptionContentBlocks`," +
                        "`permission`,`lectureVideoLengthInSeconds`,`type`,`chapterNumber`,`title`,`p" +
                        "review_image_dimensionW300`,`preview_image_dimensionW600`,`preview_image_di" +
                        "mensionW1000`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `module_items` (`id`,`listIndex`,`chapterId`,`cours" +
                        "eId`,`relatedModuleContentId`,`relatedAssets`,`relatedDescriptionContentBlock" +
                        "s`,`permission`,`lectureVideoLengthInSeconds`,`type`,`chapterNumber`,`title`," +
                        "`preview_image_dimensionW300`,`preview_image_dimensionW600`,`preview_image_d" +
                        "imensionW1000`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    // List columns go through the repository's converters; null values bind as SQL NULL.
    @Override
    public final void p(T3.i_2 mStatementWrapper, Object value) {
        switch (this.variant) {
            case 0: {
                ModuleItemEntity moduleItem = (ModuleItemEntity) value;
                // Index map: 1 id, 2 listIndex, 3 chapterId, 4 courseId, 5 relatedModuleContentId,
                // 6 relatedAssets, 7 description blocks, 8 permission, 9 video length, 10 type, 11
                // chapterNumber, 12 title, 13 to 15 preview dimensions.
                mStatementWrapper.o(1, moduleItem.itemId);
                // A takes the value first and the index second, the reverse of o's argument order.
                mStatementWrapper.A(moduleItem.listIndex, 2);
                String chapterId = moduleItem.chapterId;
                // chapterId, relatedModuleContentId and permission each have a null branch. id,
                // courseId, chapterNumber and title go to o with no null check.
                if (chapterId == null) {
                    mStatementWrapper.g0(3);
                } else {
                    mStatementWrapper.o(3, chapterId);
                }

                mStatementWrapper.o(4, moduleItem.courseId);
                String contentId = moduleItem.relatedModuleContentId;
                if (contentId == null) {
                    mStatementWrapper.g0(5);
                } else {
                    mStatementWrapper.o(5, contentId);
                }

                // blocksJson starts as null, so a null block list leaves it null and column 7 goes
                // to g0.
                String blocksJson = null;
                ModuleItemRepository2 repo = this.owner;
                List assets = moduleItem.relatedAssets;
                String assetsCsv;
                // A null asset list never reaches the CsvConverter. Any other list, including an
                // empty one, is passed to toCsv, and column 6 goes to g0 only if toCsv returns
                // null.
                if (assets == null) {
                    assetsCsv = null;
                } else {
                    assetsCsv =
                            ((CsvConverter) repo.converter).toCsv(assets);
                }

                if (assetsCsv == null) {
                    mStatementWrapper.g0(6);
                } else {
                    mStatementWrapper.o(6, assetsCsv);
                }

                List blocks = moduleItem.relatedDescriptionContentBlocks;
                if (blocks != null) {
                    // A non-null block list goes through encodeList on the MultiAdapter in
                    // jsonConverter. A null result from encodeList also sends column 7 to g0.
                    blocksJson =
                            ((MultiAdapter) repo.jsonConverter).encodeList(blocks);
                }

                if (blocksJson == null) {
                    mStatementWrapper.g0(7);
                } else {
                    mStatementWrapper.o(7, blocksJson);
                }

                String permission = moduleItem.permission;
                if (permission == null) {
                    mStatementWrapper.g0(8);
                } else {
                    mStatementWrapper.o(8, permission);
                }

                // The video length goes through A with no null check.
                mStatementWrapper.A(moduleItem.lectureVideoLengthInSeconds, 9);
                ((AppUtils) repo.enumConverter).getClass();
                // contentTypeToString is static, so the cast and getClass on enumConverter only
                // require that field to be a non-null AppUtils. A null string from it sends column
                // 10 to g0.
                String type = AppUtils.contentTypeToString(moduleItem.type);
                if (type == null) {
                    mStatementWrapper.g0(10);
                } else {
                    mStatementWrapper.o(10, type);
                }

                mStatementWrapper.o(11, moduleItem.chapterNumber);
                mStatementWrapper.o(12, moduleItem.title);
                PreviewDimension dimension = moduleItem.previewImageDimension;
                // previewImageDimension is dereferenced directly, so a null dimension throws
                // NullPointerException before columns 13 to 15 are bound.
                mStatementWrapper.o(13, dimension.dimensionW300);
                mStatementWrapper.o(14, dimension.dimensionW600);
                mStatementWrapper.o(15, dimension.dimensionW1000);
                return;
            }
            default: {
                ModuleItemEntity moduleItem = (ModuleItemEntity) value;
                // This branch matches variant 0 line for line; only the conflict rule in c
                // differs. A column change has to be made in both branches to keep placeholders
                // and bindings aligned.
                mStatementWrapper.o(1, moduleItem.itemId);
                mStatementWrapper.A(moduleItem.listIndex, 2);
                String chapterId = moduleItem.chapterId;
                if (chapterId == null) {
                    mStatementWrapper.g0(3);
                } else {
                    mStatementWrapper.o(3, chapterId);
                }

                mStatementWrapper.o(4, moduleItem.courseId);
                String contentId = moduleItem.relatedModuleContentId;
                if (contentId == null) {
                    mStatementWrapper.g0(5);
                } else {
                    mStatementWrapper.o(5, contentId);
                }

                String blocksJson = null;
                ModuleItemRepository2 repo = this.owner;
                List assets = moduleItem.relatedAssets;
                String assetsCsv;
                if (assets == null) {
                    assetsCsv = null;
                } else {
                    // The same rule holds here: only a non-null list reaches toCsv.
                    assetsCsv =
                            ((CsvConverter) repo.converter).toCsv(assets);
                }

                if (assetsCsv == null) {
                    mStatementWrapper.g0(6);
                } else {
                    mStatementWrapper.o(6, assetsCsv);
                }

                List blocks = moduleItem.relatedDescriptionContentBlocks;
                if (blocks != null) {
                    blocksJson =
                            ((MultiAdapter) repo.jsonConverter).encodeList(blocks);
                }

                if (blocksJson == null) {
                    mStatementWrapper.g0(7);
                } else {
                    mStatementWrapper.o(7, blocksJson);
                }

                String permission = moduleItem.permission;
                if (permission == null) {
                    mStatementWrapper.g0(8);
                } else {
                    mStatementWrapper.o(8, permission);
                }

                mStatementWrapper.A(moduleItem.lectureVideoLengthInSeconds, 9);
                ((AppUtils) repo.enumConverter).getClass();
                // The same static conversion applies, with g0 on column 10 for a null string.
                String type = AppUtils.contentTypeToString(moduleItem.type);
                if (type == null) {
                    mStatementWrapper.g0(10);
                } else {
                    mStatementWrapper.o(10, type);
                }

                mStatementWrapper.o(11, moduleItem.chapterNumber);
                mStatementWrapper.o(12, moduleItem.title);
                PreviewDimension previewImageDimension = moduleItem.previewImageDimension;
                // The dimension is dereferenced directly here too, so a null dimension stops the
                // bind at column 13.
                mStatementWrapper.o(13, previewImageDimension.dimensionW300);
                mStatementWrapper.o(14, previewImageDimension.dimensionW600);
                mStatementWrapper.o(15, previewImageDimension.dimensionW1000);
                return;
            }
        }
    }
}
